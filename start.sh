#!/usr/bin/env bash
# Starts the SQL Server stand-in with the demo rows as its own process, then runs the app from its
# launcher in its host (Robolectric) against it, doing the given steps and printing each screen.
# Usage: ./start.sh ['type txtUserId 1001; click btnLogin; ...']   (steps: src/test/java/.../AppStart.java)
# PORT (default 1433) sets the stand-in's port; PRINTER names a folder that plays the label printer.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-1433}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" sqlserver.TdsServer "$PORT" stubs/sqlserver/demo.sql > target/sqlserver.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
until grep -qs listening target/sqlserver.log; do
  kill -0 $SERVER 2>/dev/null || { cat target/sqlserver.log; exit 1; }
  sleep 0.5
done
mvn -q -B surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.server="127.0.0.1:$PORT" -Dapp.steps="${1:-}" -Dzebra.printer.dir="${PRINTER:-}"
