/*
 * Stand-in for the Oracle domain template information API (not publicly
 * available). A domain's templates are listed in DOMAIN/domain-templates.xml:
 *
 *   <domainTemplates>
 *     <template name="" location="" version="">
 *       <component name="" version="" oraHome=""/>
 *     </template>
 *   </domainTemplates>
 */
package com.oracle.cie.external.domain.info;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MWDomainInfo {

    MWDomainInfo() {
    }

    /**
     * The templates of a domain, or null when the domain lists none.
     */
    public DomainInformation getDomain(String domainHome) throws DomainInfoException {
        File file = new File(domainHome, "domain-templates.xml");
        if (!file.isFile()) {
            return null;
        }
        List<DomainTemplateInfo> templates = new ArrayList<>();
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("template");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element template = (Element) nodes.item(i);
                Element component = (Element) template.getElementsByTagName("component").item(0);
                templates.add(new DomainTemplateInfo(template.getAttribute("name"), template.getAttribute("location"),
                    template.getAttribute("version"), component == null ? null : new DomainComponentInfo(
                        component.getAttribute("name"), component.getAttribute("version"),
                        component.getAttribute("oraHome"))));
            }
        } catch (SAXException | IOException | ParserConfigurationException e) {
            throw new DomainInfoException("Could not read " + file, e);
        }
        return new DomainInformation(templates);
    }
}
