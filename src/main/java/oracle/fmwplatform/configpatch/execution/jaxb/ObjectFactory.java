/*
 * JAXB registry that creates empty ExecutionPlan, Parameter and Step objects and wraps an
 * ExecutionPlan as the root element named executionPlan in no namespace.
 */
package oracle.fmwplatform.configpatch.execution.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
  private static final QName _ExecutionPlan_QNAME = new QName("", "executionPlan");

  public ObjectFactory() {
  }

  public ExecutionPlan createExecutionPlan() {
    return new ExecutionPlan();
  }

  public Parameter createParameter() {
    return new Parameter();
  }

  public Step createStep() {
    return new Step();
  }

  @XmlElementDecl(namespace = "", name = "executionPlan")
  public JAXBElement<ExecutionPlan> createExecutionPlan(ExecutionPlan value) {
    // A null scope makes this a global element declaration.
    return new JAXBElement<>(_ExecutionPlan_QNAME, ExecutionPlan.class, null, value);
  }
}
