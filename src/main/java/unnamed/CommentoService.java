package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The comments server's calls (Retrofit): each posts a JSON text body to the full URL given and
 * answers with the response text.
 */
public interface CommentoService {
    @POST
    Call<String> fetchSubTree(@Url String url, @Body String body);

    @POST
    Call<String> post(@Url String url, @Body String body);

    /** Posts the commenter token (JSON) to the full URL given and answers with the commenter's text. */
    @POST
    Call<String> self(@Url String url, @Body String body);

    /** Asks the full URL given for a new commenter token (no body) and answers with the response text. */
    @GET
    Call<String> newToken(@Url String url);
}
