package mk.mcc.libmcc.request

/**
 * One row of a code list (R.array.*_code_data): the code sent to the server as name, the text shown
 * as description.
 */
data class Code(
        var name: String,
        var description: String
)
