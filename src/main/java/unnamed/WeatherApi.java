/*
 * Declares a Retrofit call that posts a map of URL-encoded form fields to v2/weather, relative to
 * the client's base URL, and returns the raw response body.
 */
package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WeatherApi {

    @FormUrlEncoded
    @POST("v2/weather")
    Call<ResponseBody> postWeather(@FieldMap Map<String, String> fields);
}
