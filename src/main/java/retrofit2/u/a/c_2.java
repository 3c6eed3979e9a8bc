/*
 * Reads a response body into a value with a Gson adapter, and rejects any input left over after
 * that value. Once reading has started, the body is closed whether reading succeeds or throws.
 */
package retrofit2.u.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

final class c_2<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  c_2(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(value.d());
    try {
      T result = adapter.read(jsonReader);
      // Any token other than END_DOCUMENT after the first value counts as extra input, and it
      // raises an error rather than being ignored.
      if (jsonReader.H() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
