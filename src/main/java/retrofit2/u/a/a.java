package retrofit2.u.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A converter factory which uses Gson for JSON. */
public final class a extends Converter.Factory {
  /** Creates an instance using a default {@link Gson} instance for conversion. */
  public static a f() {
    return g(new Gson());
  }

  /** Creates an instance using {@code gson} for conversion. */
  public static a g(Gson gson) {
    // Rejects a null Gson at creation, so converters built later never need to check for it.
    Objects.requireNonNull(gson, "gson == null");
    return new a(gson);
  }

  private final Gson gson;

  private a(Gson gson) {
    this.gson = gson;
  }

  /**
   * Looks up a Gson adapter for the parameter's declared type and wraps it. Both kinds of
   * annotations and the Retrofit instance are ignored.
   */
  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.b(type));
    return new b_2<>(gson, adapter);
  }

  /**
   * Returns a converter that reads a response body into the given type with a matching Gson
   * adapter.
   */
  @Override
  public Converter<ResponseBody, ?> d(Type type, Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.b(type));
    return new c_2<>(gson, adapter);
  }
}
