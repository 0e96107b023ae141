/*
 * JAXB binding of a named parameter holding a list of string values, bound through its fields. The
 * name is a required XML attribute, and the values map to repeated value elements.
 */
package oracle.fmwplatform.configpatch.execution.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
  name = "Parameter",
  propOrder = { "value" }
)
public class Parameter
{
  protected List<String> value;
  @XmlAttribute(name = "name", required = true)
  protected String name;

  public Parameter() {
  }

  // Creates the list on first call and returns the live list, so callers add values to it since
  // there is no setter.
  public List<String> getValue() {
    if (this.value == null) {
      this.value = new ArrayList<>();
    }

    return this.value;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String value) {
    this.name = value;
  }
}
