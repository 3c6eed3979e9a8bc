/*
 * Turns a value into a JSON request body: the Gson adapter writes it through a Gson JsonWriter
 * that wraps a UTF-8 writer on a fresh Buffer, then RequestBody.create receives MEDIA_TYPE and
 * buffer.s().
 */
package retrofit2.u.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

final class b_2<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.c("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  b_2(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.p(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes the wrapped OutputStreamWriter, which flushes its pending
    // characters; reading the buffer before this could miss some of them.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.s());
  }
}
