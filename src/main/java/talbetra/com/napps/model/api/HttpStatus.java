package talbetra.com.napps.model.api;

/**
 * Classe de apoio para contantes referentes ao protocol HTTP.
 *
 * <pre>
 * if (response.code() == HttpStatus.NOT_FOUND) {
 *     // Trata status não encontrado!
 * }
 * </pre>
 */
public class HttpStatus {

    /**
     * Plain ints, meant to be compared directly with response.code().
     */
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int SERVER_ERROR = 500;
    public static final int SERVICE_UNAVAILABLE = 503;

}
