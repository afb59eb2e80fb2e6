/*
 * Builds, merges and parses either a FirstMessage or a SecondMessage, chosen by kind: 0 means
 * FirstMessage, and any other value means SecondMessage. Field values and presence bits gather in
 * first, second and bitField, and unknown bytes in the inherited field a. buildFirst and
 * buildSecond copy that state into a new message, while mergeFirst and mergeSecond fold a
 * message's present fields into the builder. b parses from input and merges the result, including
 * whatever was read before a parse failure.
 */
package app.proto;

import x9.p;
import x9.t_2;
import x9.y_2;

public final class MessageBuilder2 extends x9.k implements y_2 {
    /**
     * Bit 1 marks first as set and bit 2 marks second as set, mirroring bitField0 in the messages.
     */
    public int bitField;
    public int first;
    public int second;
    /**
     * Fixed at construction; the callers shown pass 0 for FirstMessage and 1 for SecondMessage.
     */
    public final int kind;

    public MessageBuilder2(int kind) {
        this.kind = kind;
    }

    @Override
    public final x9.a_2 a() {
        switch (kind) {
            case 0:
                FirstMessage firstMessage = buildFirst();
                // isInitialized is called for its effect of recording that the check ran; its
                // always-true result is not inspected.
                firstMessage.isInitialized();
                return firstMessage;
            default:
                SecondMessage secondMessage = buildSecond();
                secondMessage.isInitialized();
                return secondMessage;
        }
    }

    @Override
    public final x9.k c(p message) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if a message of the other type is passed for
                // this kind.
                mergeFirst((FirstMessage) message);
                return this;
            default:
                mergeSecond((SecondMessage) message);
                return this;
        }
    }

    @Override
    public final x9.k b(x9.e_2 input, x9.g extensionRegistry) throws t_2 {
        switch (kind) {
            case 0: {
                FirstMessage firstMessage = null;
                try {
                    firstMessage = new FirstMessage(input);
                } catch (t_2 e) {
                    // Keep whatever was parsed before the failure.
                    firstMessage = (FirstMessage) e.a;
                    throw e;
                } finally {
                    // The merge in finally runs before the exception reaches the caller, so the
                    // builder keeps partial data even when b throws.
                    if (firstMessage != null) {
                        mergeFirst(firstMessage);
                    }
                }
                return this;
            }
            default: {
                SecondMessage secondMessage = null;
                try {
                    secondMessage = new SecondMessage(input);
                } catch (t_2 e) {
                    // Keep whatever was parsed before the failure.
                    secondMessage = (SecondMessage) e.a;
                    throw e;
                } finally {
                    if (secondMessage != null) {
                        mergeSecond(secondMessage);
                    }
                }
                return this;
            }
        }
    }

    public final FirstMessage buildFirst() {
        // This constructor takes only the unknown bytes from a, so the values and bits are
        // assigned below.
        FirstMessage firstMessage = new FirstMessage(this);
        int fromBits = this.bitField;
        // Presence bits are copied one at a time: bitField 3 gives bitField0 3, and bitField 2
        // gives 2. The values themselves are copied whether or not their bit is set.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        firstMessage.first = this.first;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        firstMessage.second = this.second;
        firstMessage.bitField0 = toBits;
        return firstMessage;
    }

    public final void mergeFirst(FirstMessage firstMessage) {
        // Merging the shared default instance does nothing, not even the unknown-byte step.
        if (firstMessage == FirstMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = firstMessage.bitField0;
        if ((bits & 1) == 1) {
            int value = firstMessage.first;
            // Only fields present in the source overwrite the builder; absent ones keep the
            // builder's earlier values and bits.
            this.bitField |= 1;
            this.first = value;
        }
        if ((bits & 2) == 2) {
            int value = firstMessage.second;
            this.bitField |= 2;
            this.second = value;
        }
        // The message's unknown fields are passed to a.c and the result replaces a, so they are
        // carried into the next build.
        a = a.c(firstMessage.unknownFields);
    }

    public final SecondMessage buildSecond() {
        // Mirrors buildFirst for SecondMessage, including copying values regardless of their
        // presence bits.
        SecondMessage secondMessage = new SecondMessage(this);
        int fromBits = this.bitField;
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        secondMessage.first = this.first;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        secondMessage.second = this.second;
        secondMessage.bitField0 = toBits;
        return secondMessage;
    }

    public final void mergeSecond(SecondMessage secondMessage) {
        // As in mergeFirst, the default instance is skipped, and only present fields overwrite the
        // builder.
        if (secondMessage == SecondMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = secondMessage.bitField0;
        if ((bits & 1) == 1) {
            int value = secondMessage.first;
            this.bitField |= 1;
            this.first = value;
        }
        if ((bits & 2) == 2) {
            int value = secondMessage.second;
            this.bitField |= 2;
            this.second = value;
        }
        a = a.c(secondMessage.unknownFields);
    }

    @Override
    public final Object clone() {
        switch (kind) {
            case 0:
                // The copy builds a message from this builder and merges it into a fresh builder
                // of the same kind, so the values, presence bits and unknown bytes all carry over.
                MessageBuilder2 firstCopy = new MessageBuilder2(0);
                firstCopy.mergeFirst(buildFirst());
                return firstCopy;
            default:
                MessageBuilder2 secondCopy = new MessageBuilder2(1);
                secondCopy.mergeSecond(buildSecond());
                return secondCopy;
        }
    }
}
