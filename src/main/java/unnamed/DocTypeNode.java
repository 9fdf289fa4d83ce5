/*
 * Represents an XML document type declaration, holding the root element name, public and system
 * ids, and an internal subset. The constructor checks each value before storing it and throws
 * IllegalNameException or IllegalDataException on the first bad one. Copies come from the parent's
 * cloneContent, and toString renders the declaration through XmlOutputWriter with a default
 * format.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

import org.jdom2.IllegalDataException;
import org.jdom2.IllegalNameException;

public final class DocTypeNode extends TextBlock {

    public final String elementName;

    public String publicID;

    public String systemID;

    /**
     * The constructor does not set this field, so it starts as null.
     */
    public String internalSubset;

    public DocTypeNode(String rootElementName, String publicID, String systemID) {
        super(7);

        String reason;

        if ((reason=CharUtils.validateName(rootElementName)) != null) {
            throw new IllegalNameException(rootElementName, "DocType", reason);
        }

        elementName = rootElementName;

        if ((reason=CharUtils.validateData(publicID)) != null) {
            throw new IllegalDataException(publicID, "DocType", reason);
        }

        this.publicID = publicID;

        // A null system id is allowed. An id containing a single quote must not also contain a
        // double quote, since XML quotes a system literal with one of the two; a'b goes on to
        // validateSystemLiteral, while a'b"c is rejected here.
        if (systemID == null) {
            reason = null;
        }
        else if (systemID.indexOf('\'') != -1) {
            if (systemID.indexOf('"') != -1) {
                reason = "System literals cannot simultaneously contain both "+
                    "single and double quotes.";
            }
            else {
                reason = CharUtils.validateSystemLiteral(systemID);
            }
        }
        else {
            reason = CharUtils.validateSystemLiteral(systemID);
        }

        if (reason != null) {
            throw new IllegalDataException(systemID, "DocType", reason);
        }
        this.systemID = systemID;

    }

    @Override
    public final Object clone() {
        return (DocTypeNode) super.cloneContent();
    }

    @Override
    public final TextBlock cloneContent() {
        return (DocTypeNode) super.cloneContent();
    }

    /**
     * A doctype carries no text, so its value is the empty string.
     */
    @Override
    public final String getValue() {
        return "";
    }

    /**
     * The cast requires the parent to be a DocumentNode or null; setDocument stores any
     * ParentNode, and any other kind would make this cast throw ClassCastException.
     */
    @Override
    public final ParentNode getDocument() {
        return (DocumentNode) parent;
    }

    @Override
    public final void setDocument(ParentNode document) {
        this.parent = document;
    }

    public final DocTypeNode cloneDocType() {
        return (DocTypeNode) super.cloneContent();
    }

    /**
     * The output looks like [DocType: ...], with the declaration as printed by printDocType; on an
     * IOException, the brackets hold whatever was written before it.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[DocType: ");
        OutputFormat format = new OutputFormat();
        StringWriter writer = new StringWriter();
        try {
            XmlOutputWriter.printDocType(writer, new FormatState(format), this);
            writer.flush();
            writer.flush();
        } catch (IOException e) {
            // writing to a StringWriter; nothing to report
        }
        return builder.append(writer.toString()).append("]").toString();
    }


}
