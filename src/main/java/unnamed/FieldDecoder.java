/*
 * Base for decoders of a bit array's information field. The constructor stores the bits together
 * with a FieldParser over them. createDecoder picks a concrete subclass from the leading bits, and
 * that subclass's decodeInformation turns the bits into a string.
 */
package unnamed;

public abstract class FieldDecoder {
   
   public final BitArray information;
   public final FieldParser fieldParser;

   public abstract String decodeInformation() throws NotFoundException, FormatException;

   public final FieldParser getFieldParser() {
      return this.fieldParser;
   }

   public final BitArray getInformation() {
      return this.information;
   }

   public FieldDecoder(BitArray information) {
      this.information = information;
      FieldParser parser = new FieldParser(information);
      this.fieldParser = parser;
   }

   /**
    * Checks bit 1 first, then bit 2, then reads longer and longer numbers from position 1, 4, 5
    * and then 7 wide going by the cases. These match the subclass names: 4 and 5 are binary 0100
    * and 0101, 12 and 13 are 01100 and 01101, and 56 to 63 are 0111000 to 0111111. Bit 0 is never
    * examined. A 7-bit value outside 56 to 63 throws IllegalStateException.
    */
   public static FieldDecoder createDecoder(BitArray information) {
      FieldDecoder decoder;
      if(information.get(1)) {
         decoder = new EncodationMethod1Decoder(information);
      } else if(!information.get(2)) {
         decoder = new EncodationMethod00Decoder(information);
      } else {
         switch(FieldParser.readNumber(information, 1, 4)) {
         case 4:
            return new EncodationMethod0100Decoder(information);
         case 5:
            return new EncodationMethod0101Decoder(information);
         default:
            switch(FieldParser.readNumber(information, 1, 5)) {
            case 12:
               return new EncodationMethod01100Decoder(information);
            case 13:
               return new EncodationMethod01101Decoder(information);
            default:
               // The eight 7-bit cases share one subclass and differ only in the two string
               // arguments, pairing "310" or "320" with "11", "13", "15" or "17".
               switch(FieldParser.readNumber(information, 1, 7)) {
               case 56:
                  return new EncodationMethod0111Decoder(information, "310", "11");
               case 57:
                  return new EncodationMethod0111Decoder(information, "320", "11");
               case 58:
                  return new EncodationMethod0111Decoder(information, "310", "13");
               case 59:
                  return new EncodationMethod0111Decoder(information, "320", "13");
               case 60:
                  return new EncodationMethod0111Decoder(information, "310", "15");
               case 61:
                  return new EncodationMethod0111Decoder(information, "320", "15");
               case 62:
                  return new EncodationMethod0111Decoder(information, "310", "17");
               case 63:
                  return new EncodationMethod0111Decoder(information, "320", "17");
               default:
                  throw new IllegalStateException("unknown decoder: " + information);
               }
            }
         }
      }

      return decoder;
   }
}
