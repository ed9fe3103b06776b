package unnamed;

/**
 * What a MessageInfoFactory gives for a message class: the description its schema is built from
 * (protobuf's MessageInfo).
 */
public interface MessageInfo {
}
