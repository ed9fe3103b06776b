/*
 * Holds a commenter token and a commenter hex value and turns them into request form fields,
 * always adding a fixed "domain" entry. The token is optional, but the first constructor requires
 * the hex value. toInstant never returns: it always throws an InstantParseException whose message
 * joins the token with the hex value, which is passed through CommenterJsonMapper.truncate with
 * 64.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CommentRequestBody implements InstantProvider {
   public final String commenterHex;
   public final String commenterToken;

   public CommentRequestBody(String commenterToken, String commenterHex) {
      // getClass() throws NullPointerException on a null hex value; the three-argument constructor
      // skips this check and ignores its boolean.
      commenterHex.getClass();
      this.commenterToken = commenterToken;
      this.commenterHex = commenterHex;
   }

   public CommentRequestBody(String commenterToken, String commenterHex, boolean unused) {
      this.commenterToken = commenterToken;
      this.commenterHex = commenterHex;
   }

   public void addFormFields(LinkedHashMap fields) {
      String token = this.commenterToken;
      // A null token is left out of the fields, while the domain and hex value are always written.
      if (token != null) {
         JsonUtils.putString(fields, "commenterToken", token);
      }

      JsonUtils.putString(fields, "domain", "comments.example");
      JsonUtils.putString(fields, "commenterHex", this.commenterHex);
   }

   @Override
   public TimePoint toInstant() {
      throw new InstantParseException(new StringBuilder(this.commenterToken).append(" when parsing an Instant from \"").append(CommenterJsonMapper.truncate(64, this.commenterHex)).append('"').toString());
   }
}
