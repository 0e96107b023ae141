/*
 * Single-valued string option that accepts any value without validation and counts as specified
 * once its value is non-null.
 */
package oracle.fmwplatform.configpatch.cli;

public class OptionProperty extends AbstractOption<String> {
    private String value;

    public OptionProperty(String name) {
        this(name, null);
    }

    public OptionProperty(String name, String description) {
        super(name, description);
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Duplicates name, description, required state and current value, so a copy made after parsing
     * keeps the parsed value.
     */
    @Override
    public Option copy() {
        OptionProperty opt = new OptionProperty(getName(), getDescription());
        opt.setRequired(getIsRequired());
        opt.setName(getName());
        opt.setRequired(getIsRequired());
        opt.setValueUnchecked(getValue());
        return opt;
    }

    @Override
    public boolean isFlag() {
        return false;
    }

    /**
     * Accepts null as well, which makes the option unspecified again.
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void setValueUnchecked(String value) {
        setValue(value);
    }

    @Override
    public boolean isSpecified() {
        return value != null;
    }

}
