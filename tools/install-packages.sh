#!/usr/bin/env bash
# Installs the Debian packages the build needs: aapt (R and resources), the framework resources it links against, unzip.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null; then
  exit 0
fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip
