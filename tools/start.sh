#!/usr/bin/env bash
# Starts the program as a user would: the stub server on localhost, then MainActivity under
# Robolectric with an optional deep link (hkbuseasy://...) or open_route tab name; prints the
# texts on screen and writes target/screenshots/start.png.
#   bash tools/start.sh [hkbuseasy://... | favorites] [lat,lng]
# With lat,lng the location permission is granted and that fix is given to the location shadow.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup.sh >/dev/null
port=${STUB_PORT:-8765}
server_log=$(mktemp)
if [ -x stubs/run ]; then
  bash stubs/run "$port" > "$server_log" 2>&1 &
  server=$!
  trap 'kill $server 2>/dev/null && wait $server 2>/dev/null || true' EXIT
  for _ in $(seq 1 50); do grep -q "port" "$server_log" 2>/dev/null && break; sleep 0.2; done
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dhkbus.server="http://127.0.0.1:$port" -Dstart.arg="${1:-}" -Dstart.location="${2:-}"
