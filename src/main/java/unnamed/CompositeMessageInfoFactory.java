/*
 * Finds message info by asking each factory in array order; the first factory that supports the
 * type answers.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  /**
   * Must be assigned before either method runs, because both loops iterate it directly.
   */
  public MessageInfoFactory[] factories;

  @Override
  public final boolean isSupported(Class<?> messageType) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo messageInfoFor(Class<?> message) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(message)) {
        return factory.messageInfoFor(message);
      }
    }

    // When no factory supports the type, ErrorHelpers.fail is called with the class name.
    ErrorHelpers.fail("No factory is available for message type: " + message.getName());
    return null;
  }
}
