package app.request.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A protobuf-lite message of four string fields, numbered 1 to 4. It is changed only through
 * RequestMessageBuilder, which copies it first.
 */
public final class RequestMessage extends GeneratedMessageLite<RequestMessage, RequestMessageBuilder> {
    private static final RequestMessage DEFAULT_INSTANCE;
    private static volatile Parser<RequestMessage> PARSER;

    private String first_ = "";
    private String second_ = "";
    private String third_ = "";
    private String fourth_ = "";

    static {
        RequestMessage defaultInstance = new RequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestMessage.class, defaultInstance);
    }

    private RequestMessage() {
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setFirst(RequestMessage message, String value) {
        value.getClass();
        message.first_ = value;
    }

    static void setSecond(RequestMessage message, String value) {
        value.getClass();
        message.second_ = value;
    }

    static void setThird(RequestMessage message, String value) {
        value.getClass();
        message.third_ = value;
    }

    static void setFourth(RequestMessage message, String value) {
        value.getClass();
        message.fourth_ = value;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            case NEW_BUILDER:
                return new RequestMessageBuilder();
            case BUILD_MESSAGE_INFO:
                // proto3, 4 fields numbered 1..4, each a string checked as UTF-8
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000"
                                + "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208",
                        new Object[] {"first_", "second_", "third_", "fourth_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RequestMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
