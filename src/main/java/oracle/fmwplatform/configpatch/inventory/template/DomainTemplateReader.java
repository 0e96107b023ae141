/*
 * Builds the template inventory of an existing domain. It reads DOMAIN_HOME and MW_HOME from the
 * given properties and asks the middleware domain-info factory for that domain. Each template
 * recorded for the domain becomes one inventory entry of the template inventory type, carrying the
 * template name. Each template and its component info are traced at finer log level. A
 * DomainInfoException from the lookup is rethrown as an ActionInventoryException with message key
 * FMWPLATFRM-00035.
 */
package oracle.fmwplatform.configpatch.inventory.template;

import com.oracle.cie.external.domain.info.DomainComponentInfo;
import com.oracle.cie.external.domain.info.DomainInfoException;
import com.oracle.cie.external.domain.info.DomainInformation;
import com.oracle.cie.external.domain.info.DomainTemplateInfo;
import com.oracle.cie.external.domain.info.MWDomainInfo;
import com.oracle.cie.external.domain.info.MWDomainInfoFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.engine.ActionInventoryEntryImpl;
import oracle.fmwplatform.configpatch.inventory.ActionInventory;
import oracle.fmwplatform.configpatch.inventory.ActionInventoryException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class DomainTemplateReader implements TemplateReader {

	private static final String CLASS = DomainTemplateReader.class.getName();
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

	@Override
	public List<ActionInventoryEntry> getTemplateList(Properties properties) throws ActionInventoryException {

		final String METHOD = "getTemplateList";
		logger.entering(CLASS, METHOD, new Object[] {properties});
		
		// If either property is absent, getProperty returns null, and that null is passed straight
		// on to the domain-info lookup.
		String domainHome = properties.getProperty("DOMAIN_HOME");
		String mwHome = properties.getProperty("MW_HOME");
		
		ArrayList<ActionInventoryEntry> entries = new ArrayList<ActionInventoryEntry>();
		
		try {
			MWDomainInfo info = MWDomainInfoFactory.getMiddlewareDomainInfo(mwHome);
			DomainInformation domain = info.getDomain(domainHome);
			// When the lookup returns null, no entries are added and an empty list is returned
			// rather than an error.
			if (domain != null) {
				for (DomainTemplateInfo templateInfo : domain.getDomainTemplateInfo()) {
					logger.finer("TemplateInfo: Name = {0} | Location = {1} | Version = {2}", new Object[] {
							templateInfo.getName(), templateInfo.getLocation(), templateInfo.getVersion()});
					DomainComponentInfo domainComponentInfo = templateInfo.getDomainComponentInfo();
					logger.finer("DomainComponentInfo:  Name = {0} | Version = {1} | OraHome = {2}", new Object[] {
							domainComponentInfo.getName(), domainComponentInfo.getVersion(), domainComponentInfo.getOraHome()});
					// Only the inventory type and template name are set; the remaining three
					// constructor arguments are left null.
					ActionInventoryEntryImpl actionInventoryEntry = new ActionInventoryEntryImpl(
							ActionInventory.InventoryType.template.getName(), templateInfo.getName(), null, null, null);
					logger.finer("ActionInventoryEntry: {0}", new Object[] {actionInventoryEntry});
					entries.add(actionInventoryEntry);
				}
			}
		} catch (DomainInfoException die) {
			ActionInventoryException actionInventoryException = new ActionInventoryException("FMWPLATFRM-00035", die);
    			logger.throwing(CLASS, METHOD, actionInventoryException);
    			throw actionInventoryException;
		}
		// Entries keep the order in which getDomainTemplateInfo yields them, and duplicates are
		// not filtered.
		logger.exiting(CLASS, METHOD, entries);
		return entries;		
	}

}
