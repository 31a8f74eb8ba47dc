#!/usr/bin/env bash
# Builds the app and runs its tests; the stub server of stubs/ runs on localhost meanwhile.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B test "$@"
