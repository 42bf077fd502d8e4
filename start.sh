#!/bin/sh
# Starts the westbound plug-in as its host does: Equinox with org.eclipse.core.runtime, the
# stand-in bundle (stubs/) and the plug-in, serving HTTPS on port 6194. Build first with
# "mvn -B verify". The key store is made with keytool when there is none; the log goes to the
# terminal. Stop it with Ctrl-C (the host's shutdown stops the plug-in).
cd "$(dirname "$0")" || exit 1
KEYSTORE=${KEYSTORE:-$PWD/wb/target/keystore.p12}
KEYSTORE_PWD=${KEYSTORE_PWD:-changeit}
if [ ! -f "$KEYSTORE" ]; then
	keytool -genkeypair -alias wb -keyalg RSA -keysize 2048 -dname CN=localhost -ext SAN=dns:localhost \
		-validity 3650 -storetype PKCS12 -keystore "$KEYSTORE" -storepass "$KEYSTORE_PWD" -keypass "$KEYSTORE_PWD" || exit 1
fi
# ManagerManagement.executeCommand runs the platform's command line from here.
if [ ! -x /opt/ibm/director/bin/smcli ]; then
	mkdir -p /opt/ibm/director/bin && cp stubs/smcli /opt/ibm/director/bin/smcli
fi
exec java -Dcom.ibm.vmi.web.keyStorePath="$KEYSTORE" -Dcom.ibm.vmi.web.keyStorePwd="$KEYSTORE_PWD" \
	-Dcom.ibm.vmi.web.keyStoreType=PKCS12 -Ddpsm.stubs.data="${DPSM_STUBS_DATA:-$PWD/stubs/data}" \
	-jar wb/target/bundles/org.eclipse.osgi.jar -configuration wb/target/configuration -consoleLog "$@"
