package br.com.talbetra.analytics.firebase

/**
 * Status values. LOGADO and NAO_LOGADO below are separate lowercase Portuguese variants.
 */
const val LOGGED_OUT = "Logged-out"

const val LOGGED = "Logged-in"

const val UUID_ANONYMOUS = "anonymous"

const val PAGE_TYPE_PRODUCT = "product"

const val PAGE_TYPE_REGISTER = "register"

const val PAGE_TYPE_LOGIN = "userLogin"

const val LOGADO = "logado"

const val NAO_LOGADO = "nao-logado"

const val PERMISSIONS_STATUS = "permissions_status"

const val MANUAL_DEVICE = "device"

const val MANUAL_PAGE_SELLER = "pageSeller"

const val MANUAL_CUSTOMER_ID = "customerId"

const val MANUAL_ID_USUARIO = "idUsuario"

const val MANUAL_CARD_STATUS = "cardStatus"

const val MANUAL_LOGIN_STATUS = "loginStatus"

const val MANUAL_CIDADE_UF = "cidadeuf"

const val MANUAL_LOGIN_ATIVO = "loginAtivo"

const val MANUAL_CAMPANHA = "campanha"

const val MANUAL_CEP_PREENCHIDO = "cepPreenchido"

const val MANUAL_SEXO = "sexo"

const val MANUAL_TIPO_CADASTRO = "tipoCadastro"

const val MANUAL_PAGE_TYPE = "pageType"

const val MANUAL_CLOSENESS = "closeness"

/**
 * The zipcode flag is sent as a string: "1" means filled and "0" means not filled.
 */
const val POSTAL_CODE_NOT_FILLED = "0"

const val POSTAL_CODE_FILLED = "1"

const val MANUAL_MEDIA_INTERNA = "mediaInterna"

const val MANUAL_INFORMACOES_LOJISTA = "informacoesLojista"

/**
 * Bundle key holding a time in milliseconds for the REQUEST_NCARD_SURPRISED event.
 */
const val KEY_REQUEST_NCARD_SURPRISED = "request_ncard_time_in_millis"

const val EVENT_REQUEST_NCARD_SURPRISED = "REQUEST_NCARD_SURPRISED"

const val STATUS_UNDEFINED = "undefined"
