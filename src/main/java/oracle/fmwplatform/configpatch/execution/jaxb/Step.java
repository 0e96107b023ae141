/*
 * JAXB binding of one step record, bound through its fields and written in the propOrder sequence.
 * The id and patchid attributes and the type, name, onFailure and status elements are marked
 * required. The reason code, status detail, parameters, start time and end time are optional.
 * Apart from the parameter list, the class offers only setters, so it is filled in and then
 * marshalled rather than read back through getters.
 */
package oracle.fmwplatform.configpatch.execution.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
  name = "Step",
  propOrder = { "type", "name", "onFailure", "status", "reasonCode", "statusDetail", "parameter" }
)
public class Step
{
  @XmlElement(required = true)
  protected String type;
  @XmlElement(required = true)
  protected String name;
  @XmlElement(required = true)
  protected String onFailure;
  @XmlElement(required = true)
  protected String status;
  protected String reasonCode;
  protected String statusDetail;
  protected List<Parameter> parameter;
  @XmlAttribute(name = "id", required = true)
  protected String id;
  @XmlAttribute(name = "patchid", required = true)
  protected String patchid;
  @XmlAttribute(name = "startTime")
  protected String startTime;
  @XmlAttribute(name = "endTime")
  protected String endTime;

  public Step() {
  }

  public void setType(String value) {
    this.type = value;
  }

  public void setName(String value) {
    this.name = value;
  }

  public void setOnFailure(String value) {
    this.onFailure = value;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public void setReasonCode(String value) {
    this.reasonCode = value;
  }

  public void setStatusDetail(String value) {
    this.statusDetail = value;
  }

  // Creates the list on first call and returns the live list; with no setter, parameters are added
  // to it directly.
  public List<Parameter> getParameter() {
    if (this.parameter == null) {
      this.parameter = new ArrayList<>();
    }

    return this.parameter;
  }

  public void setId(String value) {
    this.id = value;
  }

  public void setPatchid(String value) {
    this.patchid = value;
  }

  // Start and end times are kept as the strings given, and nothing here checks their format.
  public void setStartTime(String value) {
    this.startTime = value;
  }

  public void setEndTime(String value) {
    this.endTime = value;
  }
}
