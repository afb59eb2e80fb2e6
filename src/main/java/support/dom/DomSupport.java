/*
 * Records at class load whether the DOM Node and Document classes are present, keeps one shared
 * instance, and creates an instance of a class by name through reflection.
 */
package support.dom;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import reflection.ClassUtils;

public final class DomSupport implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final Class nodeClass;
    public static final Class documentClass;
    public static final DomSupport instance;

    static {
        Class<Document> document = null;
        Class<Node> node = null;
        try {
            node = Node.class;
            document = Document.class;
        }
        catch(Exception e) {
            // The failure is logged at INFO, any class that was not loaded leaves its field null,
            // and static initialization continues.
            Logger.getLogger(DomSupport.class.getName()).log(Level.INFO, "Could not load DOM `Node` and/or `Document` classes: no DOM support");
        }
        nodeClass = node;
        documentClass = document;
        // Loading the probe class may fail on some platforms; that is ignored
        try {
            int probe = DomProbe.value;
        }
        catch(Throwable ignored) {
        }
        instance = new DomSupport();
    }

    public static Object instantiate(String className) {
        // Any linkage error or exception, such as an unknown class name, yields null instead of
        // propagating.
        try {
            return ClassUtils.createInstance(Class.forName(className), false);
        }
        catch(LinkageError | Exception ignored) {
            return null;
        }
    }
}
