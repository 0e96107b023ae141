/*
 * Shared base for command-line options that holds name, description and the required flag. It
 * supplies defaults that subclasses override: single-valued, no legal values, and not required.
 */
package oracle.fmwplatform.configpatch.cli;

/**
 * Option base class Options have a name and a value.
 */
public abstract class AbstractOption<ValueType> implements Option {

    protected String name;

    private boolean required = false;

    private String description;

    public AbstractOption(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public abstract String getValue();

    @Override
    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    @Override
    public void setRequired(boolean req) {
        required = req;
    }

    @Override
    public boolean getIsRequired() {
        return required;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    @Override
    public boolean isMultiValue() {
        return false;
    }

    /**
     * Returns a new empty array on each call; CommandLineHelpBuilder reads legal values only for
     * multi-value options.
     */
    @Override
    public String[] getLegalValues() {
        return new String[] { };
    }
    
    /**
     * Stores a value without the checks setValue may do; the copy methods use it so a copied value
     * is not validated again.
     */
    protected abstract void setValueUnchecked(String value);
}
