/*
 * Boolean option that takes no value token; the parser sets it with the string true, and help
 * output shows no value hint for it.
 */
package oracle.fmwplatform.configpatch.cli;

public class OptionFlag extends AbstractOption<Boolean> {

    boolean value;

    public OptionFlag(String name) {
        this(name, null);
    }

    public OptionFlag(String name, String description) {
        super(name, description);
        setName(name);
    }

    @Override
    public String getValue() {
        return "" + value;
    }

    @Override
    public Option copy() {
        AbstractOption<Boolean> flag =
            new OptionFlag(getName(), getDescription());
        flag.setRequired(getIsRequired());
        flag.setName(getName());
        flag.setRequired(getIsRequired());
        flag.setValueUnchecked(getValue());
        return flag;
    }

    @Override
    public boolean isFlag() {
        return true;
    }

    /**
     * Boolean.parseBoolean turns anything but a case-insensitive true, including null, into false,
     * so no validation error is possible.
     */
    @Override
    public void setValue(String value) {
        //in this case we do not throw exception if it's not verifiable
        this.value = Boolean.parseBoolean(value);
    }

    @Override
    protected void setValueUnchecked(String value) {
        setValue(value);
    }

    /**
     * Reports the current value, so a flag explicitly set to false counts as not specified.
     */
    @Override
    public boolean isSpecified() {
        return value;
    }


}
