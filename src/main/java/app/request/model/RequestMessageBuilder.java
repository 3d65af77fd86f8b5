/*
 * Protobuf-lite builder for RequestMessage that starts from the default instance and sets four
 * string fields through RequestMessage's static setters.
 */
package app.request.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestMessageBuilder extends GeneratedMessageLite.Builder<RequestMessage, RequestMessageBuilder> implements MessageLiteOrBuilder {
    public RequestMessageBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    public final void setFirst(String str) {
        // copyOnWrite gives the builder its own copy of the message before any change, so messages
        // already built from this builder stay unchanged.
        copyOnWrite();
        RequestMessage.setFirst((RequestMessage) this.instance, str);
    }

    public final void setSecond(String str) {
        copyOnWrite();
        RequestMessage.setSecond((RequestMessage) this.instance, str);
    }

    public final void setThird(String str) {
        copyOnWrite();
        RequestMessage.setThird((RequestMessage) this.instance, str);
    }

    public final void setFourth(String str) {
        copyOnWrite();
        RequestMessage.setFourth((RequestMessage) this.instance, str);
    }
}
