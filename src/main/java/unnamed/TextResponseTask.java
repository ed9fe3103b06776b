package unnamed;

/**
 * A network task whose answer is text (ResponseBase's request to url): body holds the response
 * text once the request has succeeded, and stays null after an error. CapabilitiesLoadTask reads
 * its radar auth (POST) and capabilities (GET) answers so: error first, then body.
 * Note: PostTextTask keeps its request text in a field of the same name and stores the answer in
 * responseText (SwitchTask2 case 10); it still extends the unrelated BaseTask.
 */
public abstract class TextResponseTask extends ResponseBase {
    public String body;

    public TextResponseTask(String url) {
        super(url);
    }
}
