/*
 * Adapts a token response callback onto a TaskCompletion, completing it either with a TokenValue
 * or with the error.
 */
package unnamed;

public final class TokenCallbackAdapter implements ResultCallback6 {
    public final CacheValidator filter;
    public final TaskCompletion listener;

    public TokenCallbackAdapter(CacheValidator filter, TaskCompletion listener) {
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final boolean onError(Exception e) {
        this.listener.trySetException(e);
        return true;
    }

    @Override
    public final boolean onSuccess(TokenPayload response) {
        // Only a kind 4 response that the validator does not flag for refresh completes the
        // listener; any other response returns false and leaves the listener pending.
        if (response.kind == 4 && !this.filter.needsRefresh(response)) {
            String token = response.token;
            if (token != null) {
                long expiresAt = response.expiresAt;
                long version = response.issuedAt;
                TokenValue item = new TokenValue(token, expiresAt, version);
                this.listener.setResult(item);
                return true;
            }
            Assertions.report("Null token");
            return false;
        }
        return false;
    }
}
