/*
 * Declares a Retrofit service for comments and commenters. Each method binds one endpoint path
 * relative to the client's base URL and sends its origin argument as the Origin request header.
 * Each returns an unexecuted Call whose response is typed as a raw String. Every method except
 * getToken is a POST carrying a caller-built string body, and getToken is a GET with no body, so
 * callers serialize requests and parse responses themselves.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CommentApi {

	@POST("comment/vote")
	public Call<String> postVote(@Header("Origin") String origin,
			@Body String body);

	@POST("comment/subtreelist")
	public Call<String> postSubtreeList(@Header("Origin") String origin,
			@Body String body);

	@POST("commenter/blockedCommenters")
	public Call<String> postBlockedCommenters(@Header("Origin") String origin,
			@Body String body);

	@POST("commenter/self")
	public Call<String> postSelf(@Header("Origin") String origin,
			@Body String body);

	@GET("commenter/token/new")
	public Call<String> getToken(@Header("Origin") String origin);

	@POST("comment/new")
	public Call<String> postComment(@Header("Origin") String origin,
			@Body String body);

	@POST("commenter/block")
	public Call<String> blockCommenter(@Header("Origin") String origin,
			@Body String body);

	@POST("commenter/unblock")
	public Call<String> unblockCommenter(@Header("Origin") String origin,
			@Body String body);

	@POST("comment/context")
	public Call<String> postContext(@Header("Origin") String origin,
			@Body String body);

	@POST("comment/delete")
	public Call<String> deleteComment(@Header("Origin") String origin,
			@Body String body);


}
