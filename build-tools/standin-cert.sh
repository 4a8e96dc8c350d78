#!/usr/bin/env bash
# Stand-in backend TLS material (see stubs/com/bridatia/standin): a self-signed certificate whose
# SANs name every https/wss host the app calls, made with keytool into <build dir>/standin/:
#   standin-keystore.p12    key + certificate, loaded by the stand-in servers
#   standin-truststore.p12  the certificate alone, the test JVM's javax.net.ssl.trustStore
#   standin.crt             the certificate (PEM), e.g. for curl --cacert
# Idempotent: an existing pair is kept while it still names every host below.
# Called by maven-antrun-plugin (generate-resources): standin-cert.sh <build dir>
set -euo pipefail
OUT=${1:?build dir}/standin
PASS=standin
HOSTS="backend.service.example claw-backend.example store.example subscriptions.example www.theshoppad.com janus.service.example ip-api.com localhost"
SAN=$(printf 'dns:%s,' $HOSTS); SAN=${SAN%,}
KS=$OUT/standin-keystore.p12
TS=$OUT/standin-truststore.p12
STAMP=$OUT/hosts.txt

if [ -f "$KS" ] && [ -f "$TS" ] && [ "$(cat "$STAMP" 2>/dev/null)" = "$HOSTS" ]; then
  exit 0
fi
# keytool talks on stderr even when it succeeds: show its words only when it fails
run() { local out; out=$("$@" 2>&1) || { echo "$out" >&2; exit 1; }; }
mkdir -p "$OUT"
rm -f "$KS" "$TS" "$OUT/standin.crt"
run keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=backend.service.example, O=Stand-in backend" -ext "SAN=$SAN" \
  -keystore "$KS" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
run keytool -exportcert -rfc -noprompt -alias standin -keystore "$KS" -storetype PKCS12 -storepass "$PASS" \
  -file "$OUT/standin.crt"
run keytool -importcert -noprompt -alias standin -file "$OUT/standin.crt" \
  -keystore "$TS" -storetype PKCS12 -storepass "$PASS"
echo "$HOSTS" > "$STAMP"
echo "standin-cert: wrote $KS and $TS"
