/*
 * Stores an integer config id, zero until setConfigId is called, inside a nested builder.
 */
package app.sdk.proto

class ProtoUtil {
    class ProtoBuilder {
        private var configId = 0

        fun setConfigId(configId: Int) {
            this.configId = configId
        }
    }
}
