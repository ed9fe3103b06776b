/*
 * Retrofit interface for a remote service with two calls: a form-posted login to authorize/token,
 * and a streamed tile image download authorized by a header.
 */
package unnamed;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface RemoteApi {
    /**
     * Credentials are sent as form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("authorize/token")
    Call<ResponseBody> authorize(@Field("user") String user, @Field("password") String password);

    /**
     * Streaming hands back the body without buffering it, so the caller must read and close it.
     */
    @Streaming
    @GET("api/v1/image/tile/{z}/{x}/{y}/{time}/{id}")
    Call<ResponseBody> getTile(@Path("z") int z, @Path("x") int x, @Path("y") int y, @Path("time") String time, @Path("id") int id, @Header("Authorization") String authorization);
}
