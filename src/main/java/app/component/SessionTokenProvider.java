/*
 * Supplies the userToken from the environment's config, which is cast to EnvironmentConfig, after
 * passing the token through Checks.notNull.
 */
package app.component;

public final class SessionTokenProvider implements ValueFactory {

    public final Environment environment;

    @Override
    public final Object get() {
        String token = ((EnvironmentConfig)environment.config).userToken;

        Checks.notNull(token);

        return token;
    }

    public SessionTokenProvider(Environment environment) {
        this.environment = environment;
    }
}
