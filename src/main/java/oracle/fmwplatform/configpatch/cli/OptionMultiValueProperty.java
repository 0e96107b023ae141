package oracle.fmwplatform.configpatch.cli;

import java.util.HashSet;
import java.util.Set;

/**
 * This  option will only set the value of the option if it is
 * found in the legalvalue list. That is set below via setLegalValue()
 * it's not true for a normal option. If it fails the legalvalue check
 * it throws an OPtion Validation exeption.
 */
public class OptionMultiValueProperty extends AbstractOption<String[]> {
    /**
     * Holds a single chosen value; "multi" refers to the set of legal values it is checked
     * against.
     */
    private String value;
    /**
     * A HashSet, so duplicate legal values collapse and getLegalValues returns them in no fixed
     * order.
     */
    private Set<String> legalValues = new HashSet<String>();

    public OptionMultiValueProperty(String name) {
        this(name, null);
    }

    public OptionMultiValueProperty(String name, String description) {
        super(name, description);
    }

    @Override
    public Option copy() {
        OptionMultiValueProperty copied =
            new OptionMultiValueProperty(getName(), getDescription());
        copied.setRequired(getIsRequired());
        // The value is copied with setValueUnchecked, so a null (unset) value copies without
        // failing the legal-value check.
        copied.setLegalValues(getLegalValues());
        copied.setValueUnchecked(getValue());
        return copied;
    }

    /**
     * Adds to the existing set; a later call merges values and never removes any.
     */
    public void setLegalValues(String[] legal) {
        for (String val : legal) {
            legalValues.add(val);
        }
    }

    @Override
    public String[] getLegalValues() {
        return legalValues.toArray(new String[] { });
    }

    @Override
    public boolean isFlag() {
        return false;
    }

    @Override
    protected void setValueUnchecked(String value) {
        this.value = value;
    }

    @Override
    public void setValue(String value) throws OptionValidationException {
        // The match is exact and case-sensitive. With no legal values set, every value is
        // rejected.
        if (!legalValues.contains(value)) {
            throw new OptionValidationException("FMWPLATFRM-00054",
                                                value,
                                                getName());
        }
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean isMultiValue() {
        return true;
    }

    @Override
    public boolean isSpecified() {
        return value != null;
    }
}
