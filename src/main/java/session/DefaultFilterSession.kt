/*
 * A FilterSession with no body of its own; it adds no state.
 */
package session

import filter.session.FilterSession

class DefaultFilterSession : FilterSession
