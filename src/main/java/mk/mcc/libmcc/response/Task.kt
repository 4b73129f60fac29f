/*
 * Marker interface with no members; implementing it makes a type Serializable.
 */
package mk.mcc.libmcc.response

import java.io.Serializable

interface Task: Serializable
