package oracle.fmwplatform.configpatch.action.builtin;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.credentials.credential.CredentialBuilder;
import oracle.fmwplatform.credentials.credential.Credentials;
import oracle.fmwplatform.credentials.wallet.WalletStoreProvider;
import oracle.fmwplatform.envspec.model.EnvironmentModel;
import oracle.fmwplatform.envspec.model.EnvironmentModelBuilder;
import oracle.fmwplatform.envspec.model.targets.ModelTarget;
import oracle.fmwplatform.envspec.model.targets.ModelTargetFactory;
import oracle.fmwplatform.envspec.model.targets.types.DomainTarget;
import oracle.fmwplatform.envspec.model.topology.Topology;

/**
 * "Default" implementation of the EnvironmentProvider.
 * 
 * If the context has no topology then the EnvironmentModel is retrieved from
 * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#ORACLE_HOME}
 * and
 * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#CONFIG_DIR}.
 * 
 * If the context HAS a topology then the EnvironmentModel is built with no
 * refresh (i.e. the topology is taken as authoritative.)
 * 
 * The Credentials (passwords), taken from the
 * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#CREDENTIALS}
 * are always used to populate the EnvironmentModel
 * 
 */
public class DefaultEnvironmentProvider implements EnvironmentProvider {

    /**
     * No activity is required.
     *
     * @param context The current ActionContext.
     * @throws ContextProviderException Thrown if startup fails.
     */
    public void start(ActionContext context) throws ContextProviderException {

    }

    /**
     * Get the EnvironmentModel.
     *
     * <p>
     * If the context has a topology:
     * <ul>
     * <li>
     * EnvironmentModel is built (without an environment refresh) using the
     * topology obtained from the context.</li>
     * <li>Any credentials are applied to the EnvironmentModel by looking for
     * the credential store path in
     * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#CREDENTIALS}
     * and read in using
     * {@link oracle.fmwplatform.credentials.credential.CredentialBuilder} which
     * is then set in the EnvironmentModel before it's returned.</li>
     * </ul>
     *
     * <p>
     * If the context has no topology:
     * <ul>
     * <li>Instantiate an EnvironmentModelBuilder with
     * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#ORACLE_HOME}
     * then build a new model from the offline domain.</li>
     * <li>calls refreshFromEnvironment on the model to take actual values from
     * the install.</li>
     * <li>Any credentials are applied to the EnvironmentModel by looking for
     * the credential store path in
     * {@link oracle.fmwplatform.configpatch.action.ExecutionContextKey#CREDENTIALS}
     * and read in using
     * {@link oracle.fmwplatform.credentials.credential.CredentialBuilder} which
     * is then set in the EnvironmentModel before it's returned.</li>
     * </ul>
     *
     * @param context The current ActionContext.
     * @return EnvironmentModel The model to be returned
     * @throws ContextProviderException If unable to get the EnvironmentModel
     */
    public EnvironmentModel
            getEnvironmentModel(ActionContext context) throws ContextProviderException {

        // The model is built first, and credentials are applied on top of it in both branches.
        EnvironmentModel envModel = createEnvironmentModel(context, context.getTopology());
        try {
            // Any failure in reading the store path or password, or in loading credentials, is
            // wrapped as ContextProviderException. This includes unchecked exceptions, because the
            // catch takes Exception.
            String storePath = context.getContextValue(ExecutionContextKey.CREDENTIALS);
            char[] pw = context.getCredentialStorePassword();

            // The password array is handed straight to the wallet provider and is not cleared
            // here.
            CredentialBuilder credentialBuilder = new CredentialBuilder(new WalletStoreProvider(storePath, pw));
            Credentials creds = credentialBuilder.loadCredentials();
            envModel.setCredentials(creds);
            return envModel;
        } catch (Exception e) {
            throw new ContextProviderException(e);
        }

    }

    /**
     * With a null topology the model is built from the offline domain and then refreshed.
     * Otherwise the given topology is used as is, with no refresh.
     */
    private EnvironmentModel createEnvironmentModel(ActionContext context, Topology topology)
            throws ContextProviderException {
        EnvironmentModel envModel;
        if (topology == null) {
            // build topology and refresh from environment
            String oracleHome;
            String domainPath;
            EnvironmentModelBuilder builder;
            try {
                oracleHome = context.getContextValue(ExecutionContextKey.ORACLE_HOME);
                domainPath = context.getContextValue(ExecutionContextKey.CONFIG_DIR);

                // The builder needs ORACLE_HOME, so it is created in the same block that reads the
                // context values.
                builder = new EnvironmentModelBuilder(oracleHome);
            } catch (FrameworkException e) {
                throw new ContextProviderException(e);

            }
            try {
                // Build and refresh both use OCP_DOMAIN as the domain name, so the refresh targets
                // the same domain that was just built. The refreshed model replaces the built one.
                envModel = builder.buildFromOfflineDomainBootstrapParams(EnvironmentFactory.OCP_DOMAIN, oracleHome, domainPath);
                envModel = builder.refreshFromEnvironment(envModel, new DomainTarget(EnvironmentFactory.OCP_DOMAIN));
            } catch (Exception e) {
                throw new ContextProviderException(e);
            }
        } else {
            // take topology from context as is
            envModel = new EnvironmentModel();
            // This model carries only the topology until credentials are set by the caller.
            envModel.setTopology(topology);
        }
        return envModel;
    }

    /**
     * Get the EnvironmentModelTarget. This implementation <br>
     * 1. Uses the target from the context if present. <br>
     * 2. Defaults to "ocp" if target is not set.
     * 
     * @param context The ActionContext object.
     * @return Target
     * @throws ContextProviderException
     *                 If unable to get the EnvironmentModelTarget to be
     *                 returned.
     */

    public ModelTarget
            getEnvironmentModelTarget(ActionContext context) throws ContextProviderException {

        // Only null falls back to OCP_DOMAIN; an empty target is passed through unchanged.
        String target = context.getTarget();

        if (target == null) {
            target = EnvironmentFactory.OCP_DOMAIN;
        }

        // Always produces a domain target, whatever the value.
        return ModelTargetFactory.createDomainTarget(target);
    }

    /**
     * No action.
     *
     * @param context The current ActionContext
     * @throws ContextProviderException if unable to perform shut down operations.
     */
    public void shutdown(ActionContext context) throws ContextProviderException {

    }

}
