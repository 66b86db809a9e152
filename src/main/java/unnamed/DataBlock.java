/*
 * Splits an interleaved stream of raw codewords into per-block byte arrays, following a block
 * layout and error-correction level. split first creates one DataBlock per block listed in the
 * layout's groups, then reads the raw stream round-robin across all blocks. It reads the data
 * codewords every block has, then the extra data codeword held only by longer blocks, then the
 * remaining codewords. Each DataBlock stores its data-codeword count in index.
 */
package unnamed;

public final class DataBlock {

   public final int index;
   public final byte[] data;

   public DataBlock(int index, byte[] data) {
      this.index = index;
      this.data = data;
   }

   /**
    * Precondition: rawCodewords.length must equal the layout's total codeword count, otherwise
    * IllegalArgumentException is thrown. Shorter blocks are found by comparing against result[0],
    * so groups are expected to list shorter blocks first.
    */
   public static DataBlock[] split(byte[] rawCodewords, BlockLayout version, ErrorCorrectionLevel ecLevel) {
      if (rawCodewords.length != version.getTotalCodewords()) {
         throw new IllegalArgumentException();
      }

      BlockGroups ecBlocks = version.getBlockGroups(ecLevel);

      BlockGroup[] ecBlockArray = ecBlocks.getGroups();
      int totalBlocks = 0;

      for (BlockGroup ecBlock : ecBlockArray) {
         totalBlocks += ecBlock.getCount();
      }

      DataBlock[] result = new DataBlock[totalBlocks];
      int dataBlockCount = 0;

      for (BlockGroup ecBlock : ecBlockArray) {
         for (int j = 0; j < ecBlock.getCount(); j++) {

            int dataBlockTerminated = ecBlock.getDataCodewords();
            // Each block's array holds its data codewords plus the per-block count from the
            // groups, so all blocks in one group have the same length.
            int numResultBytes = ecBlocks.getCodewordsPerBlock() + dataBlockTerminated;

            result[dataBlockCount++] = new DataBlock(dataBlockTerminated, new byte[numResultBytes]);
         }
      }

      // blocks have one of two lengths; find where the longer ones start
      int shorterBlocksTotalCodewords = result[0].data.length;
      int shortBlocks = totalBlocks - 1;

      // Example: block lengths 10,10,11,11 give a short length of 10. The scan from the end stops
      // at index 1, so longerBlocksStartAt becomes 2.
      for (; shortBlocks >= 0; shortBlocks--) {
         if (result[shortBlocks].data.length == shorterBlocksTotalCodewords) {
            break;
         }
      }

      int longerBlocksStartAt = shortBlocks + 1;
      int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getCodewordsPerBlock();

      // codewords are interleaved across all blocks
      int rawCodewordsOffset = 0;
      for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
         for (int k = 0; k < dataBlockCount; k++) {
            result[k].data[i] = rawCodewords[rawCodewordsOffset++];
         }
      }
      // Continuing the example with 6 codewords per block, 4 data rounds fill indices 0-3 of all
      // blocks, and this loop puts one more byte at index 4 of blocks 2 and 3.
      for (int j = longerBlocksStartAt; j < dataBlockCount; j++) {
         result[j].data[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
      }
      int max = result[0].data.length;
      for (int k = shorterBlocksNumDataCodewords; k < max; k++) {
         for (int j = 0; j < dataBlockCount; j++) {
            // Longer blocks are shifted by one because their extra data byte sits at the
            // short-block data length. In the example, rounds k=4..9 fill indices 4-9 of short
            // blocks and 5-10 of long ones, reading 16+2+24=42 bytes in total.
            int iOffset = j < longerBlocksStartAt ? k : k + 1;
            result[j].data[iOffset] = rawCodewords[rawCodewordsOffset++];
         }
      }
      return result;
   }

   public int getIndex() {
      return this.index;
   }

   public byte[] getData() {
      return this.data;
   }
}
