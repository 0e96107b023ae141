package oracle.fmwplatform.configpatch.inventory.template;

import java.util.List;
import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.inventory.ActionInventoryException;

/**
 * Hook for reading template inventory information from an already-targeted domain.
 */
public interface TemplateReader {
	
	/**
	 * 
	 * Get the inventory of templates used to create the target domain.  
	 * 
	 * @param properties Relevant information to retrieve templates from the domain, such as:
	 * 					 DOMAIN_HOME - String - Domain Home.
	 * 					 MW_HOME - String - MW_HOME.
	 * @return List of inventory entries naming the templates used to create the domain.
	 * @throws ActionInventoryException
	 */
	public List<ActionInventoryEntry> getTemplateList(Properties properties) throws ActionInventoryException;
}
