package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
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
}
