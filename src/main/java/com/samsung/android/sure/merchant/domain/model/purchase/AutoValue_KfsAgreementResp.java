/*
 * Converts KfsAgreementResp to and from a JSON object with redirectUrl, docs and pagesCount, where
 * docs is a list of Content objects. The nested GsonTypeAdapter keeps three lazily filled
 * delegates: a String adapter, an Integer adapter and a List<Content> adapter built from a
 * parameterized type token. Writing emits the keys in that fixed order, while reading takes them
 * in any order, skips nulls and unknown keys, and fills a KfsAgreementResp builder.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.order.Content;

import java.io.IOException;
import java.util.List;

final class AutoValue_KfsAgreementResp extends $AutoValue_KfsAgreementResp {

  public AutoValue_KfsAgreementResp(
      final String redirectUrl,
      final List<Content> docs,
      final Integer pagesCount) {
    super(redirectUrl, docs, pagesCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KfsAgreementResp> {

    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Built from a parameterized TypeToken because List.class alone carries no element type, and
     * Gson would then not know to read each element as Content.
     */
    private volatile TypeAdapter<List<Content>> listContentAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    @Override
    public void write(final JsonWriter jsonWriter, final KfsAgreementResp object)
        throws IOException {

      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("redirectUrl");
      if (object.redirectUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.redirectUrl());
      }

      // An empty docs list is not null, so it is written as [] and read back as an empty list,
      // whereas a null list becomes a JSON null.
      jsonWriter.name("docs");
      if (object.docs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Content>> adapter = this.listContentAdapter;
        if (adapter == null) {
          // The cast is unchecked because getAdapter on a TypeToken<?> returns a TypeAdapter<?>;
          // the token names List of Content, which is what the field expects.
          adapter = this.listContentAdapter = (TypeAdapter<List<Content>>) gson
            .getAdapter(TypeToken.getParameterized(List.class, Content.class));
        }
        adapter.write(jsonWriter, object.docs());
      }

      jsonWriter.name("pagesCount");
      if (object.pagesCount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> adapter = this.integerAdapter;
        if (adapter == null) {
          adapter = this.integerAdapter = gson.getAdapter(Integer.class);
        }
        adapter.write(jsonWriter, object.pagesCount());
      }

      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public KfsAgreementResp read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final KfsAgreementResp.Builder builder = KfsAgreementResp.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // For example {"docs":null,"pagesCount":3} sets only pagesCount, and docs stays unset in
        // the builder rather than being set to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "redirectUrl": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.redirectUrl(adapter.read(jsonReader));
            break;
          }
          case "docs": {
            TypeAdapter<List<Content>> adapter = this.listContentAdapter;
            if (adapter == null) {
              adapter = this.listContentAdapter = (TypeAdapter<List<Content>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, Content.class));
            }
            builder.docs(adapter.read(jsonReader));
            break;
          }
          case "pagesCount": {
            TypeAdapter<Integer> adapter = this.integerAdapter;
            if (adapter == null) {
              adapter = this.integerAdapter = gson.getAdapter(Integer.class);
            }
            // Gson's Integer adapter rejects a JSON number outside the int range with an exception
            // instead of truncating it.
            builder.pagesCount(adapter.read(jsonReader));
            break;
          }
          default:
            // Unknown keys are consumed whole, including nested arrays or objects, so the loop
            // always resumes at the next key.
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "KfsAgreementResp" + ")";
    }
  }
}
