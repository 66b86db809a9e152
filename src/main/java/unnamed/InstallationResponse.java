/*
 * Immutable response holding five values: uri, fid, refresh token, auth token and response code.
 * It is built through InstallationResponseBuilder, whose setters store a value and return the
 * builder, and build() copies the current values into a new instance. Neither the builder nor the
 * constructor validates, so any field may be null. equals and hashCode treat null as a value of
 * its own, and toString prints every field by name.
 */
package unnamed;

public final class InstallationResponse extends AbstractInstallationResponse {
    @Override
    public AuthTokenResult getAuthToken() {
        return this.authToken;
    }

    @Override
    public String getFid() {
        return this.fid;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public AbstractInstallationResponse.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    /**
     * Unset fields stay null; build() can be called again and returns a fresh instance with the
     * builder's current values.
     */
    public static final class InstallationResponseBuilder extends AbstractInstallationResponse.Builder {
        public AuthTokenResult authToken;
        public String fid;
        public String refreshToken;
        public AbstractInstallationResponse.ResponseCode responseCode;
        public String uri;

        public InstallationResponseBuilder() {
        }

        @Override
        public AbstractInstallationResponse build() {
            return new InstallationResponse(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
        }

        @Override
        public AbstractInstallationResponse.Builder setAuthToken(AuthTokenResult authTokenArg) {
            this.authToken = authTokenArg;
            return this;
        }

        @Override
        public AbstractInstallationResponse.Builder setFid(String fidArg) {
            this.fid = fidArg;
            return this;
        }

        @Override
        public AbstractInstallationResponse.Builder setRefreshToken(String refreshTokenArg) {
            this.refreshToken = refreshTokenArg;
            return this;
        }

        @Override
        public AbstractInstallationResponse.Builder setResponseCode(AbstractInstallationResponse.ResponseCode responseCodeArg) {
            this.responseCode = responseCodeArg;
            return this;
        }

        @Override
        public AbstractInstallationResponse.Builder setUri(String uriArg) {
            this.uri = uriArg;
            return this;
        }
    }

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenResult authToken;
    public final AbstractInstallationResponse.ResponseCode responseCode;

    public InstallationResponse(String uriArg, String fidArg, String refreshTokenArg, AuthTokenResult authTokenArg, AbstractInstallationResponse.ResponseCode responseCodeArg) {
        this.uri = uriArg;
        this.fid = fidArg;
        this.refreshToken = refreshTokenArg;
        this.authToken = authTokenArg;
        this.responseCode = responseCodeArg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any AbstractInstallationResponse, not only this class, and reads the other side
        // through its getters, so another implementation holding the same five values compares
        // equal.
        if (obj instanceof AbstractInstallationResponse) {
            AbstractInstallationResponse other = (AbstractInstallationResponse) obj;
            String str = this.uri;
            // Fields are compared in order with a null-safe check: null matches only null,
            // otherwise equals decides, and the first mismatch falls through to false.
            if (str != null ? str.equals(other.getUri()) : other.getUri() == null) {
                String str2 = this.fid;
                if (str2 != null ? str2.equals(other.getFid()) : other.getFid() == null) {
                    String str3 = this.refreshToken;
                    if (str3 != null ? str3.equals(other.getRefreshToken()) : other.getRefreshToken() == null) {
                        AuthTokenResult token = this.authToken;
                        if (token != null ? token.equals(other.getAuthToken()) : other.getAuthToken() == null) {
                            AbstractInstallationResponse.ResponseCode code = this.responseCode;
                            if (code == null) {
                                if (other.getResponseCode() == null) {
                                    return true;
                                }
                            } else if (code.equals(other.getResponseCode())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        // Each step XORs one field's hash into the running value and multiplies by 1000003,
        // counting null as 0, and the last field is only XORed. The same five fields as equals are
        // used, so equal values give equal hashes, and the field order affects the result.
        int hash = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.fid;
        int hash2 = (hash ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hash3 = (hash2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        AuthTokenResult token = this.authToken;
        int hash4 = (hash3 ^ (token == null ? 0 : token.hashCode())) * 1000003;
        AbstractInstallationResponse.ResponseCode code = this.responseCode;
        return hash4 ^ (code != null ? code.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
