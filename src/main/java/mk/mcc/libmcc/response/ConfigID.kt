/*
 * Configuration IDs, each carrying its string in value; several have a PreCheck companion with its
 * own string, and REGION uses "DeviceRegion".
 */
package mk.mcc.libmcc.response

enum class ConfigID(val value: String) {
    CATEGORY("Category"),

    SOURCE("Source"),

    STATUS("Status"),

    STATUS_PRECHECK("StatusPreCheck"),

    SERVICE_TYPE("ServiceType"),
    SERVICE_TYPE_PRECHECK("ServiceTypePreCheck"),

    REGION("DeviceRegion"),
    REGION_PRECHECK("RegionPreCheck"),

    WORK_TYPE("WorkType"),
    WORK_TYPE_PRECHECK("WorkTypePreCheck"),

    PARTNER("Partner")
}
