/*
 * Exchanges an auth code for a sign-in as a two-argument suspend lambda. First it runs
 * CommentoAuthJob on IoDispatcher through withContext to get a commenter token. With a non-null
 * token it posts a multipart form to the comments server's callback URL: code verifier, code,
 * device id and token. A successful response passes the commenter token to onToken. A null token,
 * a failed response or an exception ends with Unit and no callback.
 */
package unnamed

import com.vk.id.auth.AuthCodeData
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import rs.core.p
import rs.core.severe
import yo.lib.mp.model.commento.CommentsServer

internal class VkAuthTokenRequest(private val signIn: VkIdSignInProvider, private val data: AuthCodeData, private val onToken: SignInCallback, continuation: Continuation2?) : ContinuationBase(2, continuation), BinaryFunction {
    private var state = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return VkAuthTokenRequest(signIn, data, onToken, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as VkAuthTokenRequest).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resultValue: kotlin.Result<Any?>): Any? {
        val result = resultValue.raw()
        var res = result
        var token: String? = null
        if (state != 0) {
            if (state != 1) {
                Preconditions2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(res)
        } else {
            ResultUtils.throwOnFailure(res)
            val dispatcher = IoDispatcher.instance
            val task = CommentoAuthJob(signIn, null, 5)
            // Setting state before withContext makes a suspended resume reuse the resumed value as
            // the token.
            state = 1
            res = CoroutineHelpers.withContext(dispatcher, task, this)
            if (res == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // res holds either the direct result of withContext or the value passed on resume.
        val commenterToken = res as String?
        if (commenterToken != null) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("codeVerifier", signIn.codeVerifier)
            val body = builder.addFormDataPart("code", data.code)
                .addFormDataPart("deviceId", data.deviceId)
                .addFormDataPart("commenterToken", commenterToken)
                .build()
            val url = StringConcat.concatStrings(
                CommentsServer.INSTANCE.baseUrlForDomain(ServerConfig2.resolveDomain("#russian")),
                "oauth/skyview/vk_callback"
            )
            val request = Request.Builder().url(url).post(body).build()
            p("url=".plus(url))
            try {
                // execute() blocks the thread that runs this code. withContext has returned by
                // now, so this is the caller's dispatcher, not IoDispatcher.
                val response: Response = JsonUtils.getHttpClient().newCall(request).execute()
                p(
                    "response ok=" + response.isSuccessful + "\nresponse code=" + response.code +
                    "\nmessage=" + response.message
                )
                if (response.isSuccessful) {
                    val body1: ResponseBody? = response.body
                    if (body1 != null) {
                        val type: MediaType? = body1.contentType()
                        type?.toString()
                    }
                    val body2: ResponseBody? = response.body
                    // token is still null here, so a missing body is logged as "body=null".
                    p("body=" + (body2?.string() ?: token))
                    // The callback gets the commenter token from the auth job, not anything read
                    // from the response.
                    onToken.invoke(commenterToken)
                }
                response.close()
            } catch (e: Exception) {
                severe(e.toString())
                return Unit
            }
        }
        return Unit
    }
}
