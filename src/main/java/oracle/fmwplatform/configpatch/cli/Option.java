/*
 * Contract each command-line option meets: name, description, string value, required and flag
 * state, legal values for multi-value options, and copy for duplication.
 */
package oracle.fmwplatform.configpatch.cli;

public interface Option {

    public String getValue();

    public String getName();

    public String getDescription();

    public Option copy();

    public boolean isFlag();

    public void setValue(String value) throws OptionValidationException;

    public boolean getIsRequired();

    public void setRequired(boolean required);
    
    public boolean isMultiValue();
    
    public String[] getLegalValues();
    
    public boolean isSpecified();

}
