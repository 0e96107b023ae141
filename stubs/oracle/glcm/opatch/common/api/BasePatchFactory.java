/*
 * Stand-in for the OPatch patch-metadata API (not publicly available). A
 * patch's metadata is PATCH_DIR/etc/config/patch-metadata.xml:
 *
 *   <patch id="" upi="" description="">
 *     <deployArtifact patchId="">
 *       <configAction id="" type="" name="" order="" failureMode="">
 *         <category/>* <executionDirective/>* <lifecycleHint/>*
 *         <parameter name="" value=""/>*
 *         <inventoryEntryReference type="" key=""/>?
 *         <prereqInventoryEntryReference type="" key=""/>*
 *
 * Values are kept as the file gives them; their validation is the caller's.
 */
package oracle.glcm.opatch.common.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class BasePatchFactory implements PatchFactory {

    static final String METADATA_FILE = "etc" + File.separator + "config" + File.separator + "patch-metadata.xml";

    private static final BasePatchFactory factory = new BasePatchFactory();

    private BasePatchFactory() {
    }

    public static PatchFactory instance() {
        return factory;
    }

    public Patch createPatch(String patchDir) throws PatchMetadataLoadingException, InvalidPatchMetadataException {
        File metadata = new File(patchDir, METADATA_FILE);
        try {
            if (!metadata.isFile()) {
                throw new FileNotFoundException(metadata.getPath());
            }
            return new Patch(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(metadata)
                .getDocumentElement());
        } catch (SAXException e) {
            throw new InvalidPatchMetadataException("Patch metadata " + metadata + " is not well formed", e);
        } catch (IOException | ParserConfigurationException e) {
            throw new PatchMetadataLoadingException("Could not read patch metadata " + metadata, e);
        }
    }

    public PatchConfigInventory createPatchConfigInventory(String oracleHome) throws FileNotFoundException {
        File patches = PatchConfigInventory.getPatchesDir(oracleHome);
        if (!patches.isDirectory()) {
            throw new FileNotFoundException(patches.getPath());
        }
        return new PatchConfigInventory();
    }

    static String attribute(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    static List<Element> children(Element element, String name) {
        List<Element> children = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName())) {
                children.add((Element) n);
            }
        }
        return children;
    }

    static List<String> texts(Element element, String name) {
        List<String> texts = new ArrayList<>();
        for (Element child : children(element, name)) {
            texts.add(child.getTextContent().trim());
        }
        return texts;
    }
}
