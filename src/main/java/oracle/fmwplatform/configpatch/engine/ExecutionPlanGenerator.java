package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.execution.jaxb.ExecutionPlan;
import oracle.fmwplatform.configpatch.execution.jaxb.ObjectFactory;
import oracle.fmwplatform.configpatch.execution.jaxb.Parameter;
import oracle.fmwplatform.configpatch.execution.jaxb.Step;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.util.TimestampUtils;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Generates execution plans based on action plans.
 * 
 */
public class ExecutionPlanGenerator {
  private final static String CLASS = ExecutionPlanGenerator.class.getName();

  private static final String PLAN_STATUS_PENDING ="PENDING";
  private static final String STEP_STATUS_PENDING ="PENDING";
  private static final String SCHEMA_VERSION="1.0";

  private static final PlatformLogger LOGGER = LoggerFactory.getDefaultLogger();
  

  public ExecutionPlanGenerator() {
    super();
  }
  
  /**
   * Persist the planned actions to the given destination file.
   * @param context @ExecutionContext
   * @param aplan @ActionPlan 
   * @param dest destination location.
   * @throws ConfigPatchException 
   */
  public void persistToFile(ExecutionContext context, ActionPlan aplan, File dest) throws ConfigPatchException {
    // create stamps the action plan's create or mod time before anything is written, so the plan
    // is changed even if the write below fails.
    ExecutionPlan executionPlan = create(context, aplan);
    
    writeToFile(executionPlan, dest);

  }
  
  void writeToFile(ExecutionPlan plan, File dest) throws ConfigPatchException {
    final String method="writeToFile";
    try {
      // Missing parent directories are created first. The mkdirs result is not checked, so a
      // failure here shows up as an IOException when the stream opens.
      dest.getParentFile().mkdirs();
      // For an existing file this returns false, and the stream then truncates it, so an earlier
      // plan at dest is overwritten.
      dest.createNewFile();
      OutputStream os = new FileOutputStream(dest);
      try {
        write(plan, os);
      } finally {
        // A failed close is only traced, so a plan that has already been marshalled is not
        // reported as a failure.
        try {
          os.close();
        } catch (IOException e) {
          LOGGER.trace("Caught IOException while closing the stream",
                       new Object[] { e.getMessage() });
          // eat the exception for now
        }
      }
    } catch (JAXBException je) {
      // JAXB errors and I/O errors map to different message codes. Only the I/O one carries the
      // destination path as its argument.
      ActionExecutionException aee =
        new ActionExecutionException("FMWPLATFRM-00016", je);
      LOGGER.throwing(CLASS, method, aee);

      throw aee;

    } catch (IOException ioe) {
      ActionExecutionException aee =
        new ActionExecutionException("FMWPLATFRM-00041", ioe,
                                     new Object[] { dest.getAbsolutePath() });
      LOGGER.throwing(CLASS, method, aee);
      throw aee;

    }
  }
  
  /**
   * Generates an execution plan from the context and plan
   * @param context populated execution contexts 
   * @param aplan comprised action plan
   * @return generated execution plan
   */
  ExecutionPlan create(ExecutionContext context, ActionPlan aplan) {
    TimestampUtils stamp = TimestampUtils.getUtils();
    ExecutionPlan eplan = new ExecutionPlan();
    eplan.setSchemaVersion(SCHEMA_VERSION);
    eplan.setStatus(PLAN_STATUS_PENDING);
    // The first persist sets the create time. Later persists keep that create time and refresh the
    // mod time instead.
    if (aplan.getCreateTime() != null) {
      aplan.setModTime(stamp.getTimestamp());
    } else {
      aplan.setCreateTime(stamp.getTimestamp());
    }
    // overwrite the create/mod timestamp
    eplan.setCreateTime(aplan.getCreateTime());
    eplan.setModTime(aplan.getModTime());
    
    // convert the name-value pairs from the ExecutionContext to a List of
    // Parameter objects for jaxb
    for (Map.Entry<ExecutionContextKey,String> entry : context.getAsMap().entrySet()) {
      Parameter p = new Parameter();
      p.setName(entry.getKey().toString());
      p.getValue().add(entry.getValue());
      eplan.getParameter().add(p);
    }
   
    
    
    // Steps are grouped by PatchAction.Order in the enum's declaration order. Within a group they
    // keep the order getActions returns.
    for (PatchAction.Order pos : PatchAction.Order.values()) {
      for (PatchAction paction : aplan.getActions(pos)) {
        eplan.getStep().add(createStep(paction));
        
      } // for actions by order
    }   // for list of orders

    return eplan;
  }

  /**
   * The parent patch, execution state, type and failure mode must be non-null, because toString
   * and getId are called on them directly.
   */
  private Step createStep(PatchAction paction) {
    Step step = new Step();
    
    ActionResultImpl actionResult = paction.getResult();
    step.setStatus(paction.getExecutionState().toString());
    
    step.setId(paction.getId());
    step.setPatchid(paction.getParentPatch().getId());
    
    step.setType(paction.getType().toString());
    step.setName(paction.getName());
    step.setOnFailure(paction.getFailureMode().toString());
    
    // get the configured parameters for the action
    for (Map.Entry<String,String> entry : paction.getParameters().entrySet()) {
      Parameter p = new Parameter();
      p.setName(entry.getKey());
      p.getValue().add(entry.getValue());
      step.getParameter().add(p);
    }
    
    
    // results may be returned back after completing the step
    if (actionResult != null) {
      ActionStatusCode reasonCode = actionResult.getReasonCode();
      
      if (reasonCode != null) {   
        step.setReasonCode(reasonCode.toString());
      }  
      step.setStatusDetail(actionResult.getStatusDetail());
    }
    step.setStartTime(paction.getStartTime());
    step.setEndTime(paction.getEndTime());
    
    return step;
  }

  /**
   * Write a generated execution plan to an output stream using JAXB.  No 
   * assumption is made about the destination of the stream. 
   * @param plan populated execution plan
   * @param os stream, already opened and ready to write
   */
  void write(ExecutionPlan plan, OutputStream os) throws JAXBException{
    // A new JAXBContext is built on each call from the plan's package. The output is UTF-8 and
    // indented. The caller owns the stream and must close it.
    ObjectFactory ofact = new ObjectFactory();
                                                                        
    JAXBElement<ExecutionPlan> jaxPlan = ofact.createExecutionPlan(plan);
                                                                         

    JAXBContext context =
      JAXBContext.newInstance(plan.getClass().getPackage().getName());

    Marshaller marshaller = context.createMarshaller();
                                                         
    marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
                                                               
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                                                                           
    marshaller.marshal(jaxPlan, os);
  }
}
