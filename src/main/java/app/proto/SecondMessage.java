/*
 * Holds the same two-int wire layout as FirstMessage, with presence bits 1 and 2 in bitField0, and
 * is paired with MessageBuilder2 of kind 1. Instances come from three places: the parsing
 * constructor, which reads tags until 0 and keeps unrecognised fields as bytes; buildSecond; or
 * newBuilder, which preloads a builder from an existing message. The method d writes the present
 * fields and then the unknown bytes, after calling a to cache the size. DEFAULT_INSTANCE has no
 * bits set and is skipped by mergeSecond.
 */
package app.proto;

import X5.l_2;

import java.io.IOException;

import parsers.MessageParser;

import x9.p;
import x9.t_2;

public final class SecondMessage extends p {
    public static final SecondMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(25);
    public int bitField0;
    public int first;
    /**
     * -1 means not yet checked; isInitialized sets it to 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 marks the size as not computed; a fills it in on the first call and reuses it after that.
     */
    public int memoizedSize = -1;
    public int second;
    public final x9.d unknownFields;

    public static MessageBuilder2 newBuilder(SecondMessage secondMessage) {
        // Kind 1 makes every MessageBuilder2 switch take the SecondMessage branch.
        MessageBuilder2 builder = new MessageBuilder2(1);
        builder.mergeSecond(secondMessage);
        return builder;
    }

    static {
        // The no-argument constructor leaves bitField0 at 0, so merging this instance adds no
        // fields.
        SecondMessage secondMessage = new SecondMessage();
        DEFAULT_INSTANCE = secondMessage;
        secondMessage.first = 0;
        secondMessage.second = 0;
    }

    public SecondMessage() {
        this.unknownFields = x9.d.a;
    }

    @Override
    public x9.k b() {
        // Returns an empty builder, whereas c returns one that already holds this message's data.
        return new MessageBuilder2(1);
    }

    @Override
    public x9.k c() {
        return newBuilder(this);
    }

    public SecondMessage(MessageBuilder2 builder) {
        // Only unknown bytes come from the builder here; buildSecond sets the values and presence
        // bits afterwards.
        this.unknownFields = builder.a;
    }

    @Override
    public final void d(l_2 output) {
        // The size is cached before writing begins.
        a();
        if ((this.bitField0 & 1) == 1) {
            output.J(1, this.first);
        }
        if ((this.bitField0 & 2) == 2) {
            output.J(2, this.second);
        }
        // Unknown bytes are written last, so unrecognised fields from parsing are preserved on
        // output.
        output.O(this.unknownFields);
    }

    public SecondMessage(x9.e_2 input) throws t_2 {
        this.first = 0;
        this.second = 0;
        x9.c_2 unknownFieldsOutput = new x9.c_2();
        // Unrecognised fields are copied into unknownFieldsOutput through this coded output, which
        // is flushed in finally before its bytes are stored.
        l_2 unknownFieldsCodedOutput = l_2.v(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.n();
                // Tag 8 carries field 1, tag 16 carries field 2; 0 ends the message.
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    // The bit is set even when the value read is 0, so d still writes the field
                    // back.
                    this.bitField0 |= 1;
                    this.first = input.k();
                } else if (tag == 16) {
                    this.bitField0 |= 2;
                    this.second = input.k();
                } else if (!input.q(tag, unknownFieldsCodedOutput)) {
                    done = true;
                }
            }
        } catch (t_2 e) {
            // The partial message rides on the exception, so MessageBuilder2.b can still merge the
            // fields already read.
            e.a = this;
            throw e;
        } catch (IOException e) {
            // Plain IOExceptions are wrapped in t_2, keeping the message text and attaching the
            // partial message.
            t_2 wrapped = new t_2(e.getMessage());
            wrapped.a = this;
            throw wrapped;
        } finally {
            // Runs on every exit: a failing flush is ignored, and unknownFields is still assigned.
            try {
                unknownFieldsCodedOutput.t();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.e();
            }
        }
    }

    @Override
    public final int a() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        // For example, with both bits set the size is l_2.h(1, first) plus l_2.h(2, second) plus
        // the unknown bytes.
        int fieldsSize = (this.bitField0 & 1) != 1 ? 0 : l_2.h(1, this.first) + 0;
        if ((this.bitField0 & 2) == 2) {
            fieldsSize += l_2.h(2, this.second);
        }
        int size = this.unknownFields.size() + fieldsSize;
        // Later calls return this stored size even if the public fields change afterwards.
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the result is always true; the byte just records that the check
        // ran.
        if (this.memoizedIsInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }
}
