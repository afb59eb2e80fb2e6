package app.serialization.objectid;

import Z1.b0_2;

import f2.F_2;

import java.io.IOException;

/**
 * Holds the object id of the value being serialized and writes it out,
 * either in its string form or under the configured property name.
 */
public final class ObjectIdHolder
{
    /**
     * Object id value to write.
     */
    public Object id;
    
    /**
     * Set once {@link #writeObjectId} has written the id.
     */
    public boolean idWritten = false;

    /**
     * Held for callers; nothing in this class reads it.
     */
    public final b0_2 serializer;
    
    /*
    /**********************************************************
    /* Constructors
    /**********************************************************
     */

    public ObjectIdHolder(b0_2 ser)
    {
        serializer = ser;
    }
    
    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    /**
     * Marks the id as written and writes it: in its string form when the
     * generator asks for that, otherwise under the configured property
     * name, if there is one.
     */
    public final void writeObjectId(com.fasterxml.jackson.core.i g, F_2 provider, R9.a_2 params) 
    {
    	// The flag is set before anything is written, so a later tryWriteObjectId sees the id as
    	// written even when this call writes nothing or fails part way.
    	idWritten = true;
        if (g.d()) {
        	g.N(String.valueOf(id));
            
            return;
        }
        
        // With no property name in params.c nothing is written here, and only the flag above
        // changes.
        b2.h gen = (b2.h) params.c;
        if (gen != null) {
        	g.B(gen);
        	((f2.p) params.e).f(id, g, provider);
        	
        }
    }

    /**
     * Writes the id value in place of the object if it has been written
     * before or the params ask for it.
     * Returns true if the id value was written; false if not. If it was
     * not written, caller is to serialize Object normally; otherwise no
     * more action is needed.
     */
    public final boolean tryWriteObjectId(com.fasterxml.jackson.core.i g,
            F_2 provider, R9.a_2 params)
    	throws IOException
    {
        // A null id is never written, whatever idWritten or params.a hold, so the caller always
        // serializes the full object.
        if (id == null) { // no id to write
            return false;
        }
        // already written once, or the params ask for the id every time
        if (idWritten || params.a) {
            if (g.d()) {
                String str = String.valueOf(id);
                g.writeObjectRef(str);
                return true;
            }

            ((f2.p) params.e).f(id, g, provider);
            // True tells the caller the id stood in for the object and nothing more is to be
            // written.
            return true;
        }
        return false;
    }

}
