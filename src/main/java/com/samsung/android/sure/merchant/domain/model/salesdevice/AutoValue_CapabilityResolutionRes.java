/*
 * Carries two NbfcTagEnum tags, a skipResolution flag and the list of enabledNBFCs, and converts
 * them to and from JSON with a Gson TypeAdapter. Writing emits skipResolution, enabledNBFCs,
 * nbfcTag and oldNbfcTag in that order, writing each null explicitly. Reading walks the keys in
 * any order and feeds non-null recognised values into CapabilityResolutionRes.Builder. Three
 * adapters are cached lazily from the Gson instance, and both enum properties share one of them.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value class for CapabilityResolutionRes, with its Gson type adapter.
 */
final class AutoValue_CapabilityResolutionRes extends $AutoValue_CapabilityResolutionRes {
  AutoValue_CapabilityResolutionRes(
      NbfcTagEnum nbfcTag,
      NbfcTagEnum oldNbfcTag,
      Boolean skipResolution,
      List<String> enabledNBFCs) {
    // The superclass receives the tags first, then the flag, then the list, which is not the order
    // write uses.
    super(nbfcTag, oldNbfcTag, skipResolution, enabledNBFCs);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CapabilityResolutionRes> {
    private final Gson gson;
    /**
     * Each cached adapter starts null and is fetched from gson on first use, so an instance never
     * touches an adapter for a property that stays null.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private volatile TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, CapabilityResolutionRes object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("skipResolution");
      if (object.skipResolution() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(out, object.skipResolution());
      }
      out.name("enabledNBFCs");
      if (object.enabledNBFCs() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          // TypeToken.getParameterized produces a token with an unknown type parameter, so
          // getAdapter returns an untyped adapter, and the cast restores List<String> for both
          // write and read.
          this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listStringAdapter.write(out, object.enabledNBFCs());
      }
      out.name("nbfcTag");
      if (object.nbfcTag() == null) {
        out.nullValue();
      } else {
        // The adapter fetched for nbfcTag is reused for oldNbfcTag, since both properties have the
        // same enum type.
        TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter = this.nbfcTagEnumAdapter;
        if (nbfcTagEnumAdapter == null) {
          this.nbfcTagEnumAdapter = nbfcTagEnumAdapter = gson.getAdapter(NbfcTagEnum.class);
        }
        nbfcTagEnumAdapter.write(out, object.nbfcTag());
      }
      out.name("oldNbfcTag");
      if (object.oldNbfcTag() == null) {
        out.nullValue();
      } else {
        TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter = this.nbfcTagEnumAdapter;
        if (nbfcTagEnumAdapter == null) {
          this.nbfcTagEnumAdapter = nbfcTagEnumAdapter = gson.getAdapter(NbfcTagEnum.class);
        }
        nbfcTagEnumAdapter.write(out, object.oldNbfcTag());
      }
      out.endObject();
    }

    @Override
    public CapabilityResolutionRes read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      CapabilityResolutionRes.Builder builder = CapabilityResolutionRes.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          // The flag goes through Gson's Boolean adapter. A null flag is never passed to the
          // builder, so it stays unset rather than becoming false.
          case "skipResolution": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.skipResolution(booleanAdapter.read(in));
            continue;
          }
          case "enabledNBFCs": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              // The list comes back from Gson's collection adapter. An empty JSON array gives an
              // empty list, while a null array calls no setter at all.
              this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.enabledNBFCs(listStringAdapter.read(in));
            continue;
          }
          // With Gson's built-in enum adapter, a name that matches no NbfcTagEnum constant reads
          // as null, and that null is passed to the setter, unlike a JSON null, which is skipped
          // before the switch.
          case "nbfcTag": {
            TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter = this.nbfcTagEnumAdapter;
            if (nbfcTagEnumAdapter == null) {
              this.nbfcTagEnumAdapter = nbfcTagEnumAdapter = gson.getAdapter(NbfcTagEnum.class);
            }
            builder.nbfcTag(nbfcTagEnumAdapter.read(in));
            continue;
          }
          case "oldNbfcTag": {
            TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter = this.nbfcTagEnumAdapter;
            if (nbfcTagEnumAdapter == null) {
              this.nbfcTagEnumAdapter = nbfcTagEnumAdapter = gson.getAdapter(NbfcTagEnum.class);
            }
            builder.oldNbfcTag(nbfcTagEnumAdapter.read(in));
            continue;
          }
          // An unrecognised key has its whole value skipped, and the loop continues with the next
          // name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // A key that appears twice reaches its setter twice, and the later value is the one in
      // effect when build() runs.
      return builder.build();
    }
  }
}
