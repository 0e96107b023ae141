/*
 * Writes readable listings of an inventory's entries to a caller-supplied stream, selecting them
 * by patch ID, action ID or key, or taking all. Each public method wraps the stream in a
 * PrintWriter, prints an "Inventory entry:" block per match, then flushes without closing so the
 * caller keeps the stream. The lookup-based methods print a localized not-found message instead
 * when nothing matches. A block is a header indented two spaces followed by five fields indented
 * four spaces.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

public class InventoryPrinter {
    
    public void printEntryMatchingPatchId(ActionInventory inventory, String patchid, OutputStream os) throws PatchAnalysisException {
        PrintWriter pw = new PrintWriter(os);
        List<ActionInventoryEntry> entries = findPatchById(inventory, patchid);
        // findPatchById signals no match with null rather than an empty list, so this branch is
        // the not-found case.
        if (entries == null) {
          pw.println(LoggingResourceBundle.get("FMWPLATFRM-01011", patchid));
        } 
       else {
          // Matches are printed in the inventory's own list order.
          for(ActionInventoryEntry entry: entries) { 
            printActionInventoryEntry(entry, pw, 1);
          }
        }
        pw.flush();
      }
    
    public void printInventoryEntryMatchingActionId(ActionInventory inventory, String actionid, OutputStream os) throws PatchAnalysisException {
        PrintWriter pw = new PrintWriter(os);
        ActionInventoryEntry a = findEntryByActionId(inventory, actionid);
        if (a == null) {
            pw.println(LoggingResourceBundle.get("FMWPLATFRM-01003", actionid));
        }
        else {
            printActionInventoryEntry(a, pw, 1);
        }
        pw.flush();
    }

    public void printActionMatchingKey(ActionInventory inventory, String key, OutputStream os) throws PatchAnalysisException {
        PrintWriter pw = new PrintWriter(os);
        ActionInventoryEntry a = findInventoryEntryByKey(inventory, key);
        if (a == null) {
            pw.println(LoggingResourceBundle.get("FMWPLATFRM-01004", key));
        }
        else {
            printActionInventoryEntry(a, pw, 1);
        }
        pw.flush();
    }

    /**
     * This method finds the list of ActionInventoryEntry(s) for a given patchid.
     * 
     * @param patchid
     * @return matching entries, or null if there are none
     */
    private List<ActionInventoryEntry> findPatchById(ActionInventory inventory, String patchid) {
        
        List<ActionInventoryEntry> actionInventoryEntries = new ArrayList<ActionInventoryEntry>();
        for (ActionInventoryEntry entry : inventory.getEntries()) {
          // Entries with a null patch ID are skipped, and a null patchid argument matches nothing.
          if (entry.getPatchId() != null && entry.getPatchId().equals(patchid)) {
              actionInventoryEntries.add(entry);
          }
        }
        // An empty result is turned into null so the caller can tell no match apart.
        if (actionInventoryEntries.isEmpty()) {
            return null;
        }
        return actionInventoryEntries;
    }
    
    private ActionInventoryEntry findEntryByActionId(ActionInventory inventory, String actionid) throws PatchAnalysisException {

        for (ActionInventoryEntry entry : inventory.getEntries()) {
            // Returns the first match only; actionid must not be null, while entries with a null
            // action ID simply do not match.
            if (actionid.equals(entry.getActionId())) {
                return entry;
            }
        }
        return null;
    }

    private ActionInventoryEntry findInventoryEntryByKey(ActionInventory inventory, String key) throws PatchAnalysisException {

        for (ActionInventoryEntry entry : inventory.getEntries()) {
            // The comparison starts from the entry, so every entry must have a non-null key; a
            // null key argument just matches nothing.
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }
    
    public void printPatchList(ActionInventory inventory, OutputStream os) throws PatchAnalysisException {
        PrintWriter pw = new PrintWriter(os);
        // A null inventory prints nothing, which is what the factory's Test and SchemaRegistry
        // types produce.
        if (inventory != null) {
          for (ActionInventoryEntry p : inventory.getEntries()) {
              printActionInventoryEntry(p, pw, 1);
          }
        }
        pw.flush();
    }
    
    private void printActionInventoryEntry(ActionInventoryEntry a, PrintWriter pw, int indent) {
        println(indent, pw, "Inventory entry: ");
        // Fields sit one level under the header.
        indent++;
        println(indent, pw, "key: " + a.getKey());
        println(indent, pw, "type: " + a.getType());
        println(indent, pw, "actionid: " + a.getActionId());
        println(indent, pw, "patchid: " + a.getPatchId());

        println(indent, pw, "date: " + a.getDate());
               
    }        
    
    /**
     * Two spaces per level: indent 1 gives two spaces, indent 2 gives four.
     */
    private void println(int indent, PrintWriter pw, String msg) {
        for (int i = 0; i < indent; i++) {
            pw.print("  ");
        }
        pw.println(msg);
    }
    
    public void printActionInventoryEntry(ActionInventoryEntry p, OutputStream os) throws PatchAnalysisException {
        PrintWriter pw = new PrintWriter(os);
        printActionInventoryEntry(p, pw, 1);
        // The caller owns the stream, so flush without closing it
        pw.flush();
    }
}
